package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicTwoFragment$2$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MusicTwoFragment$2$1() {}
}
