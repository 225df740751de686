package com.prirevan.xscape.logic;

public class ScoreLogic {
	private int distance, bonus;
	/**
	 * One point per 100 distance units, truncated. For example, 2550 gives 25.
	 */
	private static float FACTOR = 0.01f;

	/**
	 * 
	 * @param distance
	 * @return current score
	 */
	public int setDistance(float distance) {
		this.distance = (int) (FACTOR * distance);
		return getScore();
	}

	/**
	 * 
	 * @param bonus
	 * @return current score
	 */
	public int addBonus(int bonus) {
		this.bonus += bonus;
		return getScore();
	}

	/**
	 * Keeps the score from going below zero.
	 * 
	 * @return the score value
	 */
	public int getScore() {
		int score = this.distance + this.bonus;
		if (score < 0) {
			//a negative bonus can push the total below zero.
			this.bonus = -this.distance;
			score = 0;
		}

		return score;
	}

	public void reset() {
		distance = bonus = 0;
	}
}
