/*
 * Builds 7z command-line strings for extracting an archive and for creating an archive of a given
 * type, with each path in single quotes.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

public class Command {

        public static String getExtractCmd(String archivePath, String outputPath) {
            // x keeps directory paths, and -aoa overwrites existing files without asking.
            return String.format("7z x '%s' '-o%s' -aoa", archivePath, outputPath);
        }

        public static String getCompressCmd(String archivePath, String output, String archiveType) {
            // The new archive comes first and the source path last.
            return String.format("7z a -t%s '%s' '%s'", archiveType, output, archivePath);
        }
}
