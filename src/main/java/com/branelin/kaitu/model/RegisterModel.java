package com.branelin.kaitu.model;

/**
 * Nothing here assigns user or token, so both stay null unless set from outside.
 */
public class RegisterModel {
	private User user;
	private String token;
	
	public String getToken(){
		return token;
	}
	public User getUser(){
		return user;
	}
}
