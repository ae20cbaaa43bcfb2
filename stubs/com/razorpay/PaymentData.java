// Stand-in for Razorpay's PaymentData: what the checkout hands back about a payment.
package com.razorpay;

public class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String userEmail;
    private final String userContact;

    public PaymentData(String orderId, String paymentId, String userEmail, String userContact) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.userEmail = userEmail;
        this.userContact = userContact;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserContact() {
        return userContact;
    }
}
