package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicKgActivity$2$4$2 extends TypeToken<HashMap<String, Object>> {
    public MusicKgActivity$2$4$2() {}
}
