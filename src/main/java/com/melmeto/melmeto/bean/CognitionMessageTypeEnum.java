/*
 * Three message kinds, SendText, ReceiveText and SendImage, with no attached data.
 */
package com.melmeto.melmeto.bean;

public enum CognitionMessageTypeEnum {
    SendText,
    ReceiveText,
    SendImage
}
