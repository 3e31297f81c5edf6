// Stand-in for Google's flexbox 1.0.0, which no registry here serves.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
