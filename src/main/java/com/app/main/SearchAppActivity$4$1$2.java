package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SearchAppActivity$4$1$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public SearchAppActivity$4$1$2() {}
}
