package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicKgActivity$2$5$1 extends TypeToken<HashMap<String, Object>> {
    public MusicKgActivity$2$5$1() {}
}
