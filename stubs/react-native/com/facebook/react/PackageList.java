// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

/** The packages of linked native libraries: none are linked in this build, so the list starts empty. */
public class PackageList {
    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
