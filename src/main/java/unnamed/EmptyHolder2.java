package unnamed;

class EmptyHolder2
	{
	}
