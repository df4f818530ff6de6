// Stand-in for Xiaomi push (xiaomi-push, not served): where the SDK writes its log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable throwable);

    void log(String content);
}
