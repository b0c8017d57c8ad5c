/*
 * Reads a whole file as a UTF-8 string and pulls the extension out of a path. readFile opens and
 * closes the file stream, and readStream wraps it in a reader and copies it through a 4096-char
 * buffer into a string. Any read error is printed and gives a null result.
 */
package com.lorvaria.chargelock.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 文件操作相关的工具类
 */
public final class FileUtils {
    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 读取文件的内容
     *
     * @param path 文件路径
     * @return 如果文件存在，则返回结果，否则返回null
     */
    public static String readFile(String path) {
        String result = null;
        // A null or empty path, or a missing file, returns null without opening anything.
        if (path == null || "".equals(path)) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // readStream closes the reader, which also closes this stream; the later close in the
            // finally block then has no effect.
            result = readStream(is, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 从输入流中读数据，并按照编码方式输出字符串
     *
     * @param is      输入流
     * @param charset 字符编码方式
     * @return 字符串
     */
    private static String readStream(InputStream is, String charset) {
        String result = null;

        InputStreamReader isr = null;

        try {
            StringWriter sw = new StringWriter();
            isr = new InputStreamReader(is, charset);
            copy(isr, sw);
            result = sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 将input中的字符全部写入output
     *
     * @return 复制的字符数
     */
    private static int copy(Reader input, Writer output) throws IOException {
        final char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        // read returns -1 only at end of input; each pass writes exactly the n chars just read.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * 根据路径提取其后缀
     *
     * @param path 文件路径
     * @return 后缀，如果路径中不存在后缀，则返回原路径
     */
    public static String getExtension(String path) {
        String result = path;
        if (path != null && path.length() > 0) {
            int index = path.lastIndexOf('.');
            // A dot at the very end counts as no extension. Examples: a/b.txt gives txt; a/b. and
            // readme come back unchanged; a dot in a folder name, as in a.d/file, gives d/file.
            if (index >= 0 && index < path.length() - 1) {
                result = path.substring(index + 1);
            }
        }

        return result;
    }

}
