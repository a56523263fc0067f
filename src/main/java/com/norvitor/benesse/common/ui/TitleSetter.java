/*
 * Declares one method through which an implementer receives a title string.
 */
package com.norvitor.benesse.common.ui;

public interface TitleSetter {
    void setTitle(String title);
}
