/*
 * Read-only holder of a User and a token string, with no setters.
 */
package com.branelin.kaitu.model;

public class UserModel {
	private User user;
	private String token;
	
	public String getToken(){
		return token;
	}
	public User getUser(){
		return user;
	}
}
