/*
 * Holds a reference to a C08_ExamFAQ_Details screen and adds no behavior.
 */
package com.example.examda.module.consult.activity;

class FaqDetailsHelper 
{
	final C08_ExamFAQ_Details activity;
	FaqDetailsHelper(C08_ExamFAQ_Details context) {
		activity = context;
	}
}
