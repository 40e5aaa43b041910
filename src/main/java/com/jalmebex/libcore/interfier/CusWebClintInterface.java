/*
 * Has two abstract methods, so it cannot be written as a lambda and an implementer must provide
 * both.
 */
package com.jalmebex.libcore.interfier;

import java.util.List;

/**
 * What a web page reports: its title and address, and resources it asks the app to handle.
 */
public interface CusWebClintInterface {
    void onWebClintListen(String title, String url, String extra);

    void onWebSourceListen(String type, List<String> list);
}
