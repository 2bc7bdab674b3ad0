package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SearchAppActivity$4$1$1 extends TypeToken<HashMap<String, Object>> {
    public SearchAppActivity$4$1$1() {}
}
