/*
 * Zips a file or folder with zip4j, using AES-256 when a password is given, and extracts a zip,
 * supplying the password when it is encrypted. Both methods return a boolean instead of throwing.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class ZipArchive {

    public static boolean zip(String _sourcePath, String _targetPath, String _password) {
        try {
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            // An empty password skips encryption. A null password throws here, is caught, and the
            // method returns false.
            if (_password.length() > 0) {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
                parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
                parameters.setPassword(_password);
            }

            ZipFile zipFile = new ZipFile(_targetPath);
            File sourceFile = new File(_sourcePath);
            if (sourceFile.isFile()) {
                zipFile.addFile(sourceFile, parameters);
            } else if (sourceFile.isDirectory()) {
                zipFile.addFolder(sourceFile, parameters);
            } else {
                // A path that is neither a file nor a directory, such as one that does not exist,
                // fails without adding anything.
                return false;
            }

            return true;
        } catch (Exception e) {
        }
        // This line is reached only after an exception was caught and ignored.
        return false;
    }

    public static boolean unzip(String _archive, String _destinationPath, String _password) {
        try {
            ZipFile zipFile = new ZipFile(_archive);

            if (zipFile.isEncrypted()) {
                // The password is applied only when the archive reports encryption; otherwise it
                // is ignored.
                zipFile.setPassword(_password);
            }
            zipFile.extractAll(_destinationPath);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
