// Stand-in for Google's flexbox 1.0.0, which no registry here serves.
package com.google.android.flexbox;

public interface JustifyContent {
    int SPACE_AROUND = 4;
}
