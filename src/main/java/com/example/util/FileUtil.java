/*
 * Writes an input stream to disk AES-encrypted while reporting progress to an Android Handler, and
 * deletes stored files. saveFile pipes input through a CipherOutputStream into a file in tempDir,
 * posts a what=1 message at each new whole percent and a what=2 message when input ends, then
 * renames the file into baseDir.
 */
package com.example.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class FileUtil {

    public static boolean saveFile(InputStream inputStream, String baseDir, String filename,
                                   Handler handlerResult, long fileSize, String tempDir)
            throws IOException, NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException {

        File baseDirFile = new File(baseDir);

        // mkdir creates only the last directory level; when it cannot, the rename below has no
        // target directory and saveFile returns false.
        if (!baseDirFile.exists())
            baseDirFile.mkdir();

        boolean result = false;
        File fileStored = new File(baseDir + "/" + filename);
        File fileTemp = new File(tempDir, filename);

        OutputStream os = new FileOutputStream(fileTemp);

        // AES takes only 16, 24 or 32 byte keys, otherwise init throws InvalidKeyException; plain
        // "AES" leaves mode and padding to the provider default, so decryption must use the same
        // transformation and key.
        byte[] encodeKey = "YOUR_AES_KEY_16B".getBytes();
        SecretKeySpec key = new SecretKeySpec(encodeKey, "AES");
        Cipher encipher = Cipher.getInstance("AES");
        encipher.init(Cipher.ENCRYPT_MODE, key);

        CipherOutputStream cos = new CipherOutputStream(os, encipher);

        int bytesRead = 0;
        byte[] buffer = new byte[1024];
        int bytesSaved = 0;

        int totalRead = 0;
        int percentLoad = 0;

        int oldPercent = 0;

        while ((bytesRead = inputStream.read(buffer)) != -1) {

            totalRead += bytesRead;
            // Float division avoids truncating to zero: with fileSize 2048, the first 1024-byte
            // read gives 50 and the second gives 100.
            percentLoad = (int) ((float) totalRead / fileSize * 100);

            // report progress whenever a new percentage is reached
            if (percentLoad > 0 && percentLoad > oldPercent) {

                Message msg = handlerResult.obtainMessage();
                msg.what = 1;
                msg.obj = "" + percentLoad;
                handlerResult.sendMessage(msg);
                oldPercent = percentLoad;
            }

            cos.write(buffer, 0, bytesRead);
            bytesSaved += bytesRead;
        }

        // Sent once after input ends, even when nothing was read, carrying the last percent (0
        // then).
        Message msg = handlerResult.obtainMessage();
        msg.what = 2;
        msg.obj = "" + percentLoad;
        handlerResult.sendMessage(msg);

        // Closing cos first writes the final padded cipher block; it also closes os.
        cos.close();
        inputStream.close();
        os.close();

        boolean moved = fileTemp.renameTo(fileStored);
        if (moved) {
            fileTemp.delete();
        }

        // Needs both a completed rename and at least one byte read; empty input returns false even
        // after the move.
        if (moved && bytesSaved > 0) {
            result = true;
        }

        return result;
    }

    /**
     * True only when the path names an existing regular file and deletion succeeds; directories
     * and missing paths give false.
     */
    public static boolean deleteFile(String baseDir) {

        File fileStored = new File(baseDir);

        if (fileStored.isFile() && fileStored.exists()) {
            return fileStored.delete();
        } else {
            return false;
        }
    }
}
