// Stand-in for an obfuscated class of the host app's bundled Gson copy (the code only null-checks it).
package com.google.gson.internal;

public class e_2 {
}
