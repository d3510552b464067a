/*
 * Application-level holder that lets activities share one root object and a selected list id.
 */
package com.syvefen.listenwords;

import android.app.Application;

import bll.root;

public class GlobalClass extends Application {
    public root tag;
    public int idList;
}
