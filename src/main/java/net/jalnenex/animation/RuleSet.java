/*
 * Holds a fixed list of statements that can be run in order or checked against an environment.
 */
package net.jalnenex.animation;

public class RuleSet
{
	private KeyValue[ ] statements;
	
	
	public RuleSet(KeyValue[ ] statements)
	{
		this.statements = statements;
	}
	
	
	public void runAll()
	{
		for( KeyValue statement : statements )
			statement.run();
	}
	
	
	public boolean matchesAll(Environment environment)
	{
		// Stops at the first rule that fails, so later rules are not checked; an empty set
		// matches.
		for( KeyValue rule : statements )
			if( !rule.matches(environment) )
				return false;
		return true;
	}
}
