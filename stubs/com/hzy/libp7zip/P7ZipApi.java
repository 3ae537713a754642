/*
 * Stand-in for the p7zip Android library (com.hzy.libp7zip), which no registry here serves.
 * It hands the 7-Zip command line on to the machine's own 7z (Debian's p7zip-full) and returns
 * 7z's exit code: 0 no error, 1 warning, 2 fatal error, 7 command line error, 8 out of memory,
 * 255 stopped by the user.
 */
package com.hzy.libp7zip;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class P7ZipApi {

    /**
     * Runs a command such as "7z x '/a.zip' '-o/out' -aoa". Quoted parts stay one argument. 7z's
     * standard input gets one empty line, so an encrypted archive ends with 7-Zip's own error
     * instead of waiting for a password nobody types.
     */
    public static int executeCommand(String command) {
        try {
            Process process = new ProcessBuilder(split(command))
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            try (OutputStream in = process.getOutputStream()) {
                in.write('\n');
            } catch (IOException ignored) {
                // 7z needed no input and is already gone
            }
            return process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        } catch (IOException e) {
            return 2;
        }
    }

    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    args.add(current.toString());
                    current.setLength(0);
                    any = false;
                }
            } else {
                current.append(c);
                any = true;
            }
        }
        if (any) {
            args.add(current.toString());
        }
        return args;
    }
}
