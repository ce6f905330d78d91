/*
 * Lets callers set and query an attacking flag, reset a timer and pick a hand by int.
 */
package com.evravan.nmcmobs.entities;

public interface IHasAttackAnimated {
	void setAttacking(boolean attacking);
	boolean doesIsAttacking();
	void resetTimer();
	void setHand(int hand);
}
