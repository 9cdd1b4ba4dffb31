/*
 * Opens the URL passed in the intent extra "web" in a WebView that fills the screen.
 */
package com.welsaria.usuario.welsaria;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Web extends AppCompatActivity {
    WebView web;
    Toolbar toolbar;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticias);

        this.web = findViewById(R.id.web);
        // Must come after the first setContentView, because the toolbar is looked up in that
        // layout, and getSupportActionBar is non-null once setSupportActionBar has run.
        setToolbar();

        WebView mywebview = new WebView(this);
        mywebview.loadUrl(getIntent().getStringExtra("web"));
        // Replacing the content view drops the inflated layout, including its toolbar, so only the
        // new WebView is shown.
        setContentView(mywebview);
    }

    private void setToolbar() {
        this.toolbar = findViewById(com.welsaria.welsaria.aruipediav3.R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }



}
