/*
 * Offers an error-log entry point whose calls have no effect.
 */
package com.elronia.adstatistics;

public class Logger {
    // 空实现，不输出日志
    public static void e(String start, String event) {
    }
}
