/*
 * Finds the name of the current process by matching this process's id in ActivityManager's
 * running-process list, polling every 100 ms until a non-empty name appears.
 */
package com.example.utils.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class SystemUtil {
  /**
   * 获取当前运行的进程名称
   * @param context 上下文
   * @return 当前进程名称
   */
  public static final String getProcessName(Context context) {
    // 获取当前进程名称
    String processName = null;
    // 获取系统的进程
    ActivityManager am = (ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
    // Only a non-empty name ends this loop; an interrupted sleep is just printed and polling
    // resumes.
    while (true) {
      // 遍历正在运行的进程列表
      for (ActivityManager.RunningAppProcessInfo info:am.getRunningAppProcesses()) {
        if (info.pid == android.os.Process.myPid()) {
          processName = info.processName;
          break;
        }
      }
      // 获取存在进程名称则返回结果
      if (!TextUtils.isEmpty(processName)) {
        return processName;
      }
      //线程休眠100ms
      try {
        Thread.sleep(100L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
  
}
