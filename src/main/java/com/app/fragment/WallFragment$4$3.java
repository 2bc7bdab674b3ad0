package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class WallFragment$4$3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public WallFragment$4$3() {
    }
}
