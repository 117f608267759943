/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry here serves.
 * Rendering PDF pages is a renderer and is not rebuilt: this plain view takes the file that
 * fromFile(file).load() hands it and names it in its content description.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {

        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            setContentDescription(file.getName());
        }
    }
}
