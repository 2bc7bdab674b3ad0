package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicQqActivity$2$6 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MusicQqActivity$2$6() {}
}
