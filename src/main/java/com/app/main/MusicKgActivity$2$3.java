package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicKgActivity$2$3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MusicKgActivity$2$3() {}
}
