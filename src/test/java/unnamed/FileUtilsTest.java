package unnamed;

import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

/** Writing a text file. */
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTextThatCannotBeWrittenThrows() {
        File missingFolder = new File(folder.getRoot(), "missing");
        assertThrows(IOException.class, () -> FileUtils.writeText(new File(missingFolder, "a.txt"), "text"));
    }
}
