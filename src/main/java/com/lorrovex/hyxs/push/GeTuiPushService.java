/*
 * Push SDK service subclass that adds no fields or methods of its own.
 */
package com.lorrovex.hyxs.push;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
