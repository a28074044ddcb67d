package com.SylaNia.NavViewer;

public class FishingActivity extends BaseActivity {
}
