package com.ralnelor.randomvideocallprank;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that the first commit only opens; its content is not part of it.
 */
public class VCAdviceVCActivity extends AppCompatActivity {
}
