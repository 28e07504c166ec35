/*
 * Presents a stored response as an OkHttp ResponseBody. The body bytes come from entry 1 of the
 * response's entries, wrapped and buffered once in the constructor, while the content type and
 * length are parsed from header strings each time they are asked for.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.util.regex.Pattern;

public final class RemoteResponseBody extends ResponseBody
  {
    public final BufferedSource source;
    public final String mediaType;
    public final String contentLength;
    public final ClosableEntries response;

    public RemoteResponseBody(ClosableEntries response, String mediaType, String contentLength)
    {
      this.response = response;
      this.mediaType = mediaType;
      this.contentLength = contentLength;
      // source() returns this same buffered source on every call, so the body can be read through
      // only once.
      this.source = Okio.buffer(new SourceWrapper((Source)response.entries.get(1), this));
    }

    @Override
    public MediaType contentType()
    {
      MediaType matching = null;
      // A null or unparseable media type yields null, which ResponseBody treats as an unknown
      // type.
      if (this.mediaType != null)
      {
        Pattern pattern = MediaType.PATTERN;
        try
        {
          matching = MediaTypeParser.parse(this.mediaType);
        }
        catch (IllegalArgumentException e)
        {
          // unparseable: no media type
        }
      }

      return matching;
    }

    @Override
    public long contentLength()
    {
      long contentLength = -1L;
      // A null or non-numeric length stays -1, meaning unknown; "abc" gives -1, and "512" gives
      // 512.
      if (this.contentLength != null)
      {
        byte[] emptyByteArray = IoUtils.EMPTY;
        try
        {
          contentLength = Long.parseLong(this.contentLength);
        }
        catch (NumberFormatException e)
        {
          // not a number: length stays unknown
        }
      }

      return contentLength;
    }

    @Override
    public BufferedSource source()
    {
      return this.source;
    }
  }
