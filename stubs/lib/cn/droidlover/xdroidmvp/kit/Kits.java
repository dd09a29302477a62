package cn.droidlover.xdroidmvp.kit;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the XDroidMvp library's Kits (not served here): the file helpers the app calls.
 */
public class Kits {

    public static class File {

        /** The last path segment of a path or URL ("a/b/c.png" -> "c.png"). */
        public static String getFileName(String filePath) {
            if (filePath == null || filePath.isEmpty()) {
                return filePath;
            }
            int slash = filePath.lastIndexOf('/');
            return slash == -1 ? filePath : filePath.substring(slash + 1);
        }

        /** Deletes a file, or a directory with everything in it. True when nothing is left. */
        public static boolean deleteFile(String path) {
            if (path == null || path.trim().isEmpty()) {
                return true;
            }
            return delete(new java.io.File(path));
        }

        private static boolean delete(java.io.File file) {
            if (!file.exists()) {
                return true;
            }
            if (file.isDirectory()) {
                java.io.File[] children = file.listFiles();
                if (children != null) {
                    for (java.io.File child : children) {
                        delete(child);
                    }
                }
            }
            return file.delete();
        }

        /** Writes the stream to the file (creating its folders); false when writing fails. */
        public static boolean writeFile(java.io.File file, InputStream stream) {
            if (file == null || stream == null) {
                return false;
            }
            java.io.File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
