/*
 * Declares a final class with no members.
 */
package com.cydera.ui;

public final class UiUtils {
}
