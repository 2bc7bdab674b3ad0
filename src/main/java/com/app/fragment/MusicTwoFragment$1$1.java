package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MusicTwoFragment$1$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public MusicTwoFragment$1$1() {}
}
