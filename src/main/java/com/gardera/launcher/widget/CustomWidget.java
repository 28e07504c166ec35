package com.gardera.launcher.widget;

/**
 * A launcher's own widget written against the older name of {@link CustomAppWidget}; it has the
 * same members.
 */
public interface CustomWidget extends CustomAppWidget {
}
