package com.study.ncertsolutionsclass12maths;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//Opens the pdf of the exercise chosen in the chapter list in a pdf viewer.
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //the keys under which the chapter list passes the exercise
        String filePath = getIntent().getStringExtra("filePath");
        String fileDisplayName = getIntent().getStringExtra("fileDisplayName");

        //copy the pdf from the assets into the cache, from where the file provider shares it
        File file = new File(getCacheDir(), filePath);
        // The path may hold folders, such as "ch1/1.3_ver_1.pdf", which must exist in the cache
        // before the file is written; an earlier copy is overwritten.
        file.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(filePath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Toast.makeText(this, fileDisplayName + " could not be opened", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        //hand the pdf to a pdf viewer; finishing returns Back from the viewer to the chapter list
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(view, fileDisplayName));
        finish();
    }
}
