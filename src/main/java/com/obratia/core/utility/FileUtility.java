/*
 * Static helpers for raw file work: reading a whole file or asset into a byte array, writing or
 * appending bytes to a path, Java serialization to and from byte arrays, extracting a zip archive
 * under a directory, and packing small values into an int. Most I/O failures are caught, logged
 * and returned as null or false instead of thrown, so callers must check results. unzip uses
 * isInsideDirectory to stop at any entry that resolves outside its target.
 */
package com.obratia.core.utility;

import android.content.Context;

import com.obratia.networking.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtility {

    private static String TAG = FileUtility.class.getSimpleName();

    /**
     * A missing file and a read failure both give null, so null cannot tell them apart; an
     * existing empty file gives a zero-length array.
     */
    public static byte[] readFile(String path) {

        File file = new File(path);

        if (!file.exists()) {
            return null;
        }

        ByteArrayOutputStream ms = new ByteArrayOutputStream();

        try {

            InputStream sourceStream = new BufferedInputStream(new FileInputStream(file));

            byte[] buffer = new byte[2056];
            int n = 0;
            // Reads up to 2056 bytes per pass; the -1 at end of stream skips the write through
            // continue and then ends the loop.
            while (n != -1) {
                n = sourceStream.read(buffer, 0, 2056);

                if (n == -1) continue;

                ms.write(buffer, 0, n);
            }
            sourceStream.close();

        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            Logger.protectedLog(TAG, "Read file error:" + e.getMessage());

            return null;
        }

        return ms.toByteArray();
    }

    /**
     * Sizes the buffer from available() and reads once, returning the buffer even after read
     * reports -1; only an IOException, such as a missing asset, gives null.
     */
    public static byte[] readAssetFile(Context context,String fileName) {



        try {
            InputStream unZippedFile = context.getResources().getAssets().open(fileName);

            int size = unZippedFile.available();
            byte[] buffer = new byte[size];
            int read = unZippedFile.read(buffer, 0, size);
            if(read==-1) Logger.protectedError(TAG,"InputStream is empty");
            unZippedFile.close();
            return buffer;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Null data is ignored. Without append, any existing file is deleted and rewritten; with
     * append, bytes go after its end. Parent directories are created first. Failures are only
     * logged, so the caller cannot tell success from failure.
     */
    public static void writeFile(String path,
                                 byte[] data,
                                 boolean append) {

        if (data == null) return;

        File file = new File(path);

        file.getParentFile().mkdirs();

        if (!append) {
            if (file.exists()) {
                file.delete();
            }
        }


        FileOutputStream fOuts = null;

        try {
            fOuts = new FileOutputStream(file, append);
            fOuts.write(data);
            fOuts.close();
        } catch (Exception e) {
            Logger.protectedLog(TAG, "Write file error:" + e.getMessage());
        }
    }


    /**
     * The object and everything it references must be Serializable; otherwise the error is logged
     * and null is returned.
     */
    public static byte[] serializeObject(Object object) {

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(object);
            return bos.toByteArray();
        } catch (Exception e) {
            Logger.protectedError(TAG, "serialize object error:" + e.getMessage());
            return null;
        }
    }


    /**
     * Corrupt bytes, an unknown class or any other failure are logged and give null, and a
     * serialized null also gives null, so null alone does not mean an error.
     */
    public static Object unserializeObject(byte[] bytes) {

        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInput in = new ObjectInputStream(bis);
            Object object = in.readObject();
            return object;
        } catch (Exception e) {

            Logger.protectedError(TAG, "unserialize object error:" + e.getMessage());
            return null;
        }
    }

    /**
     * Existing files with an entry's name are overwritten. Returns true only after the last entry;
     * an escaping entry or an I/O error returns false and leaves earlier entries on disk.
     */
    public static boolean unzip(String zipFile, String location) {
        try {
            FileInputStream fin = new FileInputStream(zipFile);
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
            ZipEntry ze = null;
            File baseDir = new File(location + "/");

            ze = zin.getNextEntry();

            while (ze != null) {
                String currentFilePath = location + "/" + ze.getName();

                File unzipFile = new File(currentFilePath);

                // For location /data/out, entry ../x resolves to /data/x and fails this check, and
                // the thrown IOException ends extraction through the catch.
                if (!isInsideDirectory(baseDir, unzipFile)) {
                    throw new IOException("Zip entry outside of target directory: " + ze.getName());
                }

                if (!ze.isDirectory()) {
                    // unzip file
                    unzipFile.getParentFile().mkdirs();
                    FileOutputStream fout = new FileOutputStream(unzipFile);
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    while ((len = zin.read(buffer)) > 0) {
                        fout.write(buffer, 0, len);
                    }
                    fout.close();
                } else {
                    // create directory
                    unzipFile.mkdirs();

                }
                zin.closeEntry();

                ze = zin.getNextEntry();
            }
            zin.close();

            return true;
        } catch (Exception e) {
            Logger.protectedError(TAG, "Zip file reading error:" + zipFile);
            return false;
        }
    }

    /**
     * Canonical paths resolve .. and symbolic links first; the separator is appended so a base of
     * /data/out does not accept /data/outside/a.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) return true;
        if (!basePath.endsWith(File.separator)) basePath += File.separator;
        return targetPath.startsWith(basePath);
    }

    // Insert value to a 32-bit integer from left to right starting from LSB(0)
    public static int addHeaderBits(int inputIntBits, int inputVal, int bitLength) {
        // Shift binds tighter than OR, and old bits are kept, not cleared: addHeaderBits(0x5, 3,
        // 4) is 0x5 | 0x30 = 0x35.
        int insertedValue = inputIntBits | inputVal << bitLength;
        return insertedValue;
    }

    // Shift the int right by bitLength and clear the sign bit
    public static int getHeaderBits(int inputInt, int bitLength) {
        // Read as (inputInt >> bitLength) & MAX_VALUE: getHeaderBits(0x35, 4) is 3, while -16
        // shifted by 4 is -1, which masks to 0x7FFFFFFF.
        return inputInt >> bitLength & Integer.MAX_VALUE;
    }

    // Keep only the low bits of a 32bit int, masked by bitLength
    public static int removeHeaderBits(int inputInt, int bitLength) {
        // Read as inputInt & (0x7FFFFFFF >> (32 - bitLength)): for bitLength 4 the mask is 7, so
        // removeHeaderBits(0x35, 4) is 5; bitLength 0 shifts by 32, which Java treats as 0.
        return inputInt & 2147483647 >> 32 - bitLength;
    }

}
