/*
 * Implementers must end their refresh by calling the view's onRefreshComplete, which closes the
 * header.
 */
package com.example.examda.module.consult.utils;

/**
 * Told when the user pulls an ElasticScrollView down far enough and lets go.
 */
public interface ConsultRefreshCallback {
	void onRefresh();
}
