package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class InformFragment$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
