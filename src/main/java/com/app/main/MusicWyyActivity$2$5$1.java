package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MusicWyyActivity$2$5$1 extends TypeToken<HashMap<String, Object>> {
    public MusicWyyActivity$2$5$1() {}
}
