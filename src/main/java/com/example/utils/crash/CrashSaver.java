/*
 * Saves a crash's stack trace to a log file on external storage, one file per distinct trace. The
 * trace of the throwable and of each cause is rendered to text. The MD5 of that text, with every
 * parenthesized part removed, names the file, so traces that differ only in file and line details
 * share a file. If the file already exists, a count read from its first line is incremented, the
 * file is deleted, and a fresh snapshot from CrashSnapshot is written with the new count, the time
 * and the force flag. Failures are printed and swallowed.
 */
package com.example.utils.crash;

import android.content.Context;
import android.text.TextUtils;

import com.example.utils.storage.StorageType;
import com.example.utils.storage.StorageUtil;
import com.netease.LSMediaCapture.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {
    
    public static final void save(Context ctx, Throwable exp, boolean force) {
        // Without external storage nothing is saved.
        if (!StorageUtil.isExternalStorageExist()) {
            return;
        }
        // 遍历stack
        String stackString;
        PrintWriter printWriter = null; 
        Writer writer = null; 
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            exp.printStackTrace(printWriter);
            
            //遍历cause
            Throwable cause = exp.getCause();
            while (cause != null) {
                // Each cause's full trace is appended after the top-level trace.
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            
            stackString = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            stackString = "";
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
        
        // 获取文件名, md5(stack)，去掉括号中的内容后计算
        String fileName ;
        // The regex strips each parenthesized group, e.g. "at a.B.c(B.java:42)" becomes "at
        // a.B.c".
        fileName = MD5.getStringMD5(stackString.replaceAll("\\([^\\(]*\\)", ""));
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        // 获取当前时间
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        
        // 打开文件，读取已有次数后重写
        int count = 1;
        BufferedWriter bufferedWriter = null;
        try {
            // The path comes from StorageUtil for the log storage type, with the hash plus
            // .crashlog as the file name.
            File file = new File(StorageUtil.getWritePath(fileName + ".crashlog", 
                    StorageType.TYPE_LOG));
            File dirFile = file.getParentFile();
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (file.exists()) {
                LineNumberReader reader = null;
                try {
                    reader = new LineNumberReader(new FileReader(file) );
                    // 首行格式为 count:N
                    String cline = reader.readLine();
                    // An empty file makes cline null, so this throws and count stays 1; a first
                    // line not starting with count also leaves it at 1.
                    if (cline.startsWith("count")) {
                        int x = cline.indexOf(":");
                        if (x != -1) {
                            String strcount = cline.substring(x+1);
                            if (strcount != null) {
                                // E.g. "count: 3" gives " 3", trimmed to 3, so count becomes 4.
                                count = Integer.parseInt(strcount.trim()) + 1;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The old file is removed after its count is read, so each save replaces the file
                // rather than adding to it.
                file.delete();
            }
            file.createNewFile();
            bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.append(CrashSnapshot.snapshot(ctx, force, time, stackString, count));
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
