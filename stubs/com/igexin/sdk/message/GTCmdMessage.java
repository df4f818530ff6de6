// Stand-in for the Getui push SDK (com.getui:gtsdk, not served): the result of a command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
