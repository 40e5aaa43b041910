/*
 * Declares one callback that receives an updated new-message count as an int.
 */
package com.jalmebex.manager;

public interface FLCustomerServiceDelegate {
    void customerServiceUpdateCount(int newMsgCount);
}
