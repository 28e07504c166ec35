/*
 * Presents the attributes of the XmlPullParser's current element through the SAX Attributes
 * interface. Only the index-based lookups read the parser; lookups by name return -1 or null, and
 * every type lookup returns null. The parser must be set and positioned on a start tag before use.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    public XmlPullParser parser;

    @Override // org.xml.sax.Attributes
    public final int getIndex(String uri, String localName) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String qName) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final int getLength() {
        // Passes through the parser's count, which XmlPullParser reports as -1 when it is not on a
        // start tag.
        return this.parser.getAttributeCount();
    }

    @Override // org.xml.sax.Attributes
    public final String getLocalName(int i) {
        return this.parser.getAttributeName(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getQName(int i) {
        XmlPullParser xmlPullParser = this.parser;
        String attributeName = xmlPullParser.getAttributeName(i);
        if (xmlPullParser.getAttributePrefix(i) != null) {
            // A prefixed attribute with prefix app and name color gives app:color; unprefixed
            // names come back bare.
            attributeName = xmlPullParser.getAttributePrefix(i) + ":" + attributeName;
        }
        return attributeName;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(int i) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String qName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String uri, String localName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getURI(int i) {
        return this.parser.getAttributeNamespace(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(int i) {
        return this.parser.getAttributeValue(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String qName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String uri, String localName) {
        return null;
    }
}
