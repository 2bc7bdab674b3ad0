package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LanzouFolderActivity$3$1$1 extends TypeToken<HashMap<String, Object>> {
    public LanzouFolderActivity$3$1$1() {}
}
