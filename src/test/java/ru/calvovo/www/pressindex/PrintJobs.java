package ru.calvovo.www.pressindex;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system's print service, which Robolectric lacks: keeps the name of each print
 * job a screen starts, over every test of a run.
 */
@Implements(PrintManager.class)
public class PrintJobs {

    public static final List<String> NAMES = new ArrayList<>();

    @Implementation
    protected PrintJob print(String pName, PrintDocumentAdapter pAdapter, PrintAttributes pAttributes) {
        NAMES.add(pName);
        return null;
    }
}
