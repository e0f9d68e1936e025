package app.backup;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class BackupFileWriter
{

    /*  DATA MEMBERS
        ****************************************************************************************** */
    public String content;
    public BackupMetadata metadata;

    /*  CORE LOGIC
        ****************************************************************************************** */

    public void writeTo(File file) throws IOException
    {
        // Encodes the content as UTF-8 bytes, then as Base64. The DEFAULT flag inserts line breaks
        // into the output.
        String base64Content = Base64.encodeToString(content.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        Charset charset = Charset.defaultCharset();
        // No append: an existing file is overwritten. The Base64 text is plain ASCII.
        // try-with-resources closes the writer even when writing fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), charset))
        {
            writer.append(base64Content);
        }
    }

}
